/*
 * Builds the next UI state from a captured API response. It works as a one-argument function that
 * takes the current state and returns the result of that state type's copy call. kind selects both
 * the state type to cast to and which part of the response to copy in: the data payload for
 * successful loads, or the message for failures and confirmations. Most message branches
 * substitute a fixed fallback text when the message is null; two substitute it when the message is
 * blank.
 */
package app.article;

import app.competition2.CreateCompetitionUiState;
import app.devices.MyDevicesUiState;
import app.devices.UpdateStatus;
import app.forgotpassword.ForgotPasswordUiState;
import app.login.LoginUiState;
import app.profile.ui.TrainingStatisticsUiState;
import app.profile2.ProfileUiState;
import app.register.RegisterUiState;
import data.remote.dto.ApiResponse;
import data.remote.dto.Article;
import data.remote.dto.UserInfo;
import java.util.List;

public final class ArticleStateMapper implements kotlin.jvm.functions.Function1 {
    public final ApiResponse response;
    public final int kind;

    /**
     * The response is held for the mapper's lifetime and read only when invoke runs, so it must
     * already carry the data or message that the chosen kind reads.
     */
    public ArticleStateMapper(ApiResponse response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0:
                // The payload is cast straight to Article, so this kind fits only a response whose
                // data holds an article. Title, content and cover image are copied over together.
                Article article = (Article) this.response.data;
                return ArticleUiState.copy((ArticleUiState) state, article.title, article.content, article.coverImage, false, null, 1);
            case 1:
                Object articleMsg = this.response.msg;
                // A null message becomes the fixed fallback text, so the message passed to copy is
                // never null in this branch.
                if (articleMsg == null) {
                    articleMsg = "获取文章内容失败";
                }
                return ArticleUiState.copy((ArticleUiState) state, null, null, null, false, (String) articleMsg, 15);
            case 2:
                // Cases 2 to 4 pass the message through unchanged, null included, with no
                // fallback. Cases 3 and 4 pass identical arguments.
                return RegisterUiState.copy((RegisterUiState) state, null, null, null, null, false, false, false, this.response.msg, 0, 383);
            case 3:
                return RegisterUiState.copy((RegisterUiState) state, null, null, null, null, false, false, false, this.response.msg, 0, 319);
            case 4:
                return RegisterUiState.copy((RegisterUiState) state, null, null, null, null, false, false, false, this.response.msg, 0, 319);
            case 5:
                String statsMsg = this.response.msg;
                // Unlike the plain null checks elsewhere, this case and the default replace a blank
                // msg with the fallback text.
                return TrainingStatisticsUiState.copy((TrainingStatisticsUiState) state, null, null, null, false, kotlin.text.StringsKt.isBlank(statsMsg) ? "获取训练统计失败" : statsMsg, true, null, null, 199);
            case 6:
                // Cases 6 and 7 put their message in different slots of the copy call: the success
                // text goes in the third argument and the error text in the second.
                Object createSuccessMsg = this.response.msg;
                if (createSuccessMsg == null) {
                    createSuccessMsg = "创建竞赛成功";
                }
                return CreateCompetitionUiState.copy((CreateCompetitionUiState) state, false, null, (String) createSuccessMsg, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, 2097144);
            case 7:
                Object createErrorMsg = this.response.msg;
                if (createErrorMsg == null) {
                    createErrorMsg = "创建竞赛失败";
                }
                return CreateCompetitionUiState.copy((CreateCompetitionUiState) state, false, (String) createErrorMsg, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, 2097148);
            case 8:
                // Cases 8 and 9 differ only in their fallback text; both put the message in the
                // same slot.
                Object sendCodeMsg = this.response.msg;
                if (sendCodeMsg == null) {
                    sendCodeMsg = "发送验证码失败";
                }
                return ForgotPasswordUiState.copy((ForgotPasswordUiState) state, null, null, null, null, false, false, false, 0, (String) sendCodeMsg, false, 1791);
            case 9:
                Object resetMsg = this.response.msg;
                if (resetMsg == null) {
                    resetMsg = "重置密码失败";
                }
                return ForgotPasswordUiState.copy((ForgotPasswordUiState) state, null, null, null, null, false, false, false, 0, (String) resetMsg, false, 1791);
            case 10:
                // Cases 10 to 13 make the same call, copying the raw message, which may be null,
                // into the last message slot.
                return LoginUiState.copy((LoginUiState) state, null, null, null, false, false, false, 0, null, null, null, null, this.response.msg, 2047);
            case 11:
                return LoginUiState.copy((LoginUiState) state, null, null, null, false, false, false, 0, null, null, null, null, this.response.msg, 2047);
            case 12:
                return LoginUiState.copy((LoginUiState) state, null, null, null, false, false, false, 0, null, null, null, null, this.response.msg, 2047);
            case 13:
                return LoginUiState.copy((LoginUiState) state, null, null, null, false, false, false, 0, null, null, null, null, this.response.msg, 2047);
            case 14:
                // The profile cases cast the message to String before the null check. Each
                // fallback fills the slot its own copy call uses, so case 14 places its text in
                // the eleventh argument and case 15 in the tenth.
                String passwordChangedMsg = (String) this.response.msg;
                if (passwordChangedMsg == null) {
                    passwordChangedMsg = "密码修改成功";
                }
                return ProfileUiState.copy((ProfileUiState) state, null, false, null, null, null, null, false, false, true, null, passwordChangedMsg, 127);
            case 15:
                String passwordErrorMsg = (String) this.response.msg;
                if (passwordErrorMsg == null) {
                    passwordErrorMsg = "修改密码失败";
                }
                return ProfileUiState.copy((ProfileUiState) state, null, false, null, null, null, null, false, false, false, passwordErrorMsg, null, 1151);
            case 16:
                // The list payload goes in the fifth slot here, the sixth in case 18 and the
                // fourth in case 20. In cases 16 and 20, z7.x_2.f fills the neighbouring list
                // slots.
                return ProfileUiState.copy((ProfileUiState) state, null, false, null, null, (List) this.response.data, z7.x_2.f, false, false, false, null, null, 1935);
            case 17:
                String cityMsg = (String) this.response.msg;
                if (cityMsg == null) {
                    cityMsg = "获取城市失败";
                }
                // Cases 17, 19, 21, 23, 25, 27 and 28 all report through the third argument, each
                // with its own fallback text.
                return ProfileUiState.copy((ProfileUiState) state, null, false, cityMsg, null, null, null, false, false, false, null, null, 1979);
            case 18:
                return ProfileUiState.copy((ProfileUiState) state, null, false, null, null, null, (List) this.response.data, false, false, false, null, null, 1951);
            case 19:
                String districtMsg = (String) this.response.msg;
                if (districtMsg == null) {
                    districtMsg = "获取区县失败";
                }
                return ProfileUiState.copy((ProfileUiState) state, null, false, districtMsg, null, null, null, false, false, false, null, null, 1979);
            case 20:
                return ProfileUiState.copy((ProfileUiState) state, null, false, null, (List) this.response.data, z7.x_2.f, z7.x_2.f, false, false, false, null, null, 1927);
            case 21:
                String provinceMsg = (String) this.response.msg;
                if (provinceMsg == null) {
                    provinceMsg = "获取省份失败";
                }
                return ProfileUiState.copy((ProfileUiState) state, null, false, provinceMsg, null, null, null, false, false, false, null, null, 1979);
            case 22:
                // Cases 22, 24 and 26 make the same call, placing the returned user info in the
                // first slot.
                return ProfileUiState.copy((ProfileUiState) state, (UserInfo) this.response.data, false, null, null, null, null, false, false, false, null, null, 2044);
            case 23:
                String userInfoMsg = (String) this.response.msg;
                if (userInfoMsg == null) {
                    userInfoMsg = "获取用户信息失败";
                }
                return ProfileUiState.copy((ProfileUiState) state, null, false, userInfoMsg, null, null, null, false, false, false, null, null, 2041);
            case 24:
                return ProfileUiState.copy((ProfileUiState) state, (UserInfo) this.response.data, false, null, null, null, null, false, false, false, null, null, 2044);
            case 25:
                String updateUserMsg = (String) this.response.msg;
                if (updateUserMsg == null) {
                    updateUserMsg = "更新用户信息失败";
                }
                return ProfileUiState.copy((ProfileUiState) state, null, false, updateUserMsg, null, null, null, false, false, false, null, null, 2041);
            case 26:
                return ProfileUiState.copy((ProfileUiState) state, (UserInfo) this.response.data, false, null, null, null, null, false, false, false, null, null, 2044);
            case 27:
                String avatarMsg = (String) this.response.msg;
                if (avatarMsg == null) {
                    avatarMsg = "更新头像失败";
                }
                return ProfileUiState.copy((ProfileUiState) state, null, false, avatarMsg, null, null, null, false, false, false, null, null, 2041);
            case 28:
                String uploadMsg = (String) this.response.msg;
                if (uploadMsg == null) {
                    uploadMsg = "上传图片失败";
                }
                return ProfileUiState.copy((ProfileUiState) state, null, false, uploadMsg, null, null, null, false, false, false, null, null, 2041);
            default:
                // The default branch handles every kind not listed above, including any above 28
                // or below 0. It sets the update status to Error along with the message.
                MyDevicesUiState myDevicesUiState = (MyDevicesUiState) state;
                String updateMsg = this.response.msg;
                String errorMessage = kotlin.text.StringsKt.isBlank(updateMsg) ? "检查更新失败" : updateMsg;
                return MyDevicesUiState.copy(myDevicesUiState, null, null, null, false, false, false, null, null, UpdateStatus.Error, 0, null, errorMessage, false, 3583);
        }
    }
}
