// Bridges: R8 names of coil.request (coil 2.7): the request Options' fields in
// their declaration order (context, config, colorSpace, size, scale, allowInexactSize, allowRgb565,
// premultipliedAlpha), as the decoding lambda of BitmapFactoryDecoder reads them.
package d4

import coil.request.Options

val Options.a get() = context
val Options.b get() = config
val Options.c get() = colorSpace
val Options.d get() = size
val Options.e get() = scale
val Options.f get() = allowInexactSize
val Options.g get() = allowRgb565
val Options.h get() = premultipliedAlpha
