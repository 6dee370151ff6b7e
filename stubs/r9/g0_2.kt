// Bridge: R8 name of the object one of the single-rope screen's remember blocks creates
// (app.galdelin.ViewModelAction kind 2). Its one use names no member, so the library class could not
// be identified; this plain class stands for it.
package r9

class g0_2
