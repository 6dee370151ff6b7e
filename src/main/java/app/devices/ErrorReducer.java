/*
 * Turns an exception into a MyDevicesUiState whose error text is io.ktor.util.t_2.V applied to
 * that exception. The two branches pass the same arguments except the last int, 4063 for kind 0
 * and 12223 otherwise.
 */
package app.devices;

import kotlin.jvm.functions.Function1;

public final class ErrorReducer implements Function1 {

    public final Exception error;
    /**
     * 0 picks the first branch; any other value picks the second.
     */
    public final int kind;

    public ErrorReducer(Exception error, int kind) {
        this.kind = kind;
        this.error = error;

    }

    @Override
    public final Object invoke(Object o) {
      switch (kind) {
          case 0: {
              MyDevicesUiState ui = (MyDevicesUiState) o;
              Exception e = this.error;
              String userMessage = io.ktor.util.t_2.V(e);
              MyDevicesUiState result = MyDevicesUiState.copy(ui, null, null, null, false, false, false, null, null, null, 0, null, userMessage, false, 4063);
              return result;
          }
          default: {
              MyDevicesUiState ui = (MyDevicesUiState) o;
              Exception e = this.error;
              String userMessage = io.ktor.util.t_2.V(e);
              MyDevicesUiState result = MyDevicesUiState.copy(ui, null, null, null, false, false, false, null, null, null, 0, null, userMessage, false, 12223);
              return result;
          }
      }
    }
}
