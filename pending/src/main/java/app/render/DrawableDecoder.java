/*
 * Turns one input object into an in-memory decode result, and kind chooses how data is read. Kind
 * 0 wraps a Bitmap in a BitmapDrawable. Kind 1 copies a ByteBuffer into an ea.g_2 sink and wraps
 * it. Any other kind takes a Drawable and rasterizes it first if it is a vector. Every branch tags
 * its result with u3.g_2.MEMORY and returns without suspending, so the continuation is never used.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class DrawableDecoder implements Decoder {
    public final Object data;
    public final d4.m_2 params;
    /**
     * Selects the branch in decode, and data must have the type that branch casts to, or decode
     * throws ClassCastException.
     */
    public final int kind;

    public DrawableDecoder(Object data, d4.m_2 params, int kind) {
        this.kind = kind;
        this.data = data;
        this.params = params;
    }

    @Override
    public Object decode(Continuation continuation) {
        switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) this.data;
                Drawable draw = new BitmapDrawable(params.a.getResources(), bitmap);
                // False here: the drawable wraps an existing bitmap, so it is not flagged as
                // converted.
                DecodeResult result = new DecodeResult(draw, false, u3.g_2.MEMORY);
                return result;
            }
            case 1: {
                ByteBuffer buffer = (ByteBuffer) this.data;
                ea.g_2 sink;
                try {
                    sink = new ea.g_2();
                    sink.write(buffer);
                } finally {
                    // the write consumes the buffer, so its position is restored afterwards
                    buffer.position(0);
                }
                u3.r sess = new u3.r(sink, null);
                ConnectionKey drawable = new ConnectionKey(sess, null, u3.g_2.MEMORY);
                return drawable;
            }
            default: {
                Drawable d = (Drawable) this.data;
                Bitmap.Config[] config = h4.e_2.a;
                boolean isVector = false;
                if(d instanceof VectorDrawable) {
                    isVector = true;
                }
                // VectorDrawable and q3.a_2 instances both take the rasterize path; any other
                // Drawable is returned as it is.
                if(d instanceof q3.a_2) {
                    isVector = true;
                }
                if(isVector) {
                    // vector drawables are rasterized into a bitmap
                    Bitmap bitmap = i1.f_2.k(d, params.b, params.d, params.e, params.f);
                    d = new BitmapDrawable(params.a.getResources(), bitmap);
                }
                // isVector is passed into the result, so a caller can tell a rasterized drawable
                // from one passed through unchanged.
                DecodeResult result = new DecodeResult(d, isVector, u3.g_2.MEMORY);
                return result;
            }
        }
    }
}
