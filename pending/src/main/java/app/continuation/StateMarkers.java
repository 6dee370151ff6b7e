/*
 * Defines four shared NamedSymbol markers, each created once during class initialization with the
 * same second argument of 2, for other code to reuse as named state values.
 */
package app.continuation;

import app.symbols.NamedSymbol;

public abstract class StateMarkers {
    public static final NamedSymbol stateReg = new NamedSymbol("STATE_REG", 2);
    public static final NamedSymbol stateCompleted = new NamedSymbol("STATE_COMPLETED", 2);
    public static final NamedSymbol stateCancelled = new NamedSymbol("STATE_CANCELLED", 2);
    public static final NamedSymbol noResult = new NamedSymbol("NO_RESULT", 2);

    static {
        // Created but not stored.
        new NamedSymbol("PARAM_CLAUSE_0", 2);
    }
}
