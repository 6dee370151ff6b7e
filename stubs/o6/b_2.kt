// R8 name of the type the competition screen keys (app.competition.ScreenKey) extend; the first
// commit reads no member of it.
package o6

interface b_2
