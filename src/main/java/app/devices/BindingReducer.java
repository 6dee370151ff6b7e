/*
 * Builds the next UI state from one server ApiResponse, and kind picks the screen and the outcome.
 * Kind 0 updates a MyDevicesUiState; every other kind updates a SettingsUiState. Kinds 0, 1, 3 and
 * the default copy response.msg into the state and fall back to a fixed message when msg is blank.
 * Kinds 2 and 4 read the UserInfo in response.data and set a fixed success notice. The reducer
 * holds only its two final fields, so it can be applied to whatever state is current when it is
 * invoked.
 */
package app.devices;

import app.feedback.SettingsUiState;
import data.remote.dto.ApiResponse;
import data.remote.dto.UserInfo;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BindingReducer implements Function1 {

    public final ApiResponse source;
    /**
     * Values 0 through 4 select a branch; any other value runs the default branch.
     */
    public final int kind;

    public BindingReducer(ApiResponse source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                MyDevicesUiState ui = (MyDevicesUiState) o;
                ApiResponse response = this.source;
                String err = response.msg;

                // isBlank is true for empty or whitespace-only text, so a msg of "  " also takes
                // the fallback message.
                if(StringsKt.isBlank(err)) {
                    err = "切换固件状态失败";
                 }
                MyDevicesUiState result = MyDevicesUiState.copy(ui, null, null, null, false, false, false, null, null, null, 0, null, err, false, 4095);
                return result;
            }
            case 1: {
                SettingsUiState ui = (SettingsUiState) o;
                ApiResponse response = this.source;

                String err = response.msg;
                if(StringsKt.isBlank(err)) {
                    err = "注销账号失败";
                }
                SettingsUiState result = SettingsUiState.copy(ui, null, false, false, false, false, false, false, err, null, 383);
                return result;
            }
            case 2: {
                SettingsUiState ui = (SettingsUiState) o;
                ApiResponse response = this.source;
                ApiResponse data = response;
                // The cast assumes data holds a UserInfo; any other type throws ClassCastException
                // here.
                UserInfo info = (UserInfo) data.data;
                boolean bound = info.wechatBound;
                String mobile = info.mobile;
                // A blank mobile from the server keeps the number already in the UI state instead
                // of clearing it.
                if(StringsKt.isBlank(mobile)) {
                    mobile = ui.mobile;
                }
                // Mobile, wechatBound and a success notice are passed in, and the error argument
                // is null in this branch.
                SettingsUiState result = SettingsUiState.copy(ui, mobile, bound, false, false, false, false, false, null, "微信绑定成功", 252);
                return result;
            }
            case 3: {
                SettingsUiState ui = (SettingsUiState) o;
                ApiResponse response = this.source;
                String err = response.msg;
                if(StringsKt.isBlank(err)) {
                    err = "微信绑定失败";
                }
                SettingsUiState result = SettingsUiState.copy(ui, null, false, false, false, false, false,  false, null, err, 255);
                return result;
            }
            case 4: {
                SettingsUiState ui = (SettingsUiState) o;
                ApiResponse response = this.source;
                ApiResponse data = response;
                UserInfo info = (UserInfo) data.data;
                boolean bound = info.wechatBound;
                // Here mobile is passed as null, while wechatBound comes from the response.
                SettingsUiState result = SettingsUiState.copy(ui, null, bound, false, false, false, false, false, null, "已解绑微信", 253);
                return result;
            }
            default: {
                SettingsUiState ui = (SettingsUiState) o;
                ApiResponse response = this.source;
                String err = response.msg;
                if(StringsKt.isBlank(err)) {
                    err = "解绑失败";
                }
                SettingsUiState result = SettingsUiState.copy(ui, null, false, false, false, false, false, false, null, err, 255);
                return result;
            }
        }
    }
}
