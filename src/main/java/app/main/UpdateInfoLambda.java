/*
 * Composable text for an update prompt, picked by variant. Variant 0 shows a title with the
 * version, and any other value shows the release notes followed by a fixed advice sentence. Both
 * read the AppLatestCfg given at construction and skip when the composer allows it.
 */
package app.main;

import kotlin.Unit;

import L.Text;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.internal.Intrinsics;

import com.garlerix.acc.data.AppLatestCfg;

/**
 * 更新弹窗内容渲染适配器。
 * <p>
 * 0：标题（版本名为空时以版本号显示）；其他：更新说明。
 */
public final class UpdateInfoLambda implements Function2 {
    public final int variant;
    public final AppLatestCfg latestCfg;

    public UpdateInfoLambda(AppLatestCfg latestCfg, int variant) {
        this.variant = variant;
        this.latestCfg = latestCfg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    ComposerImpl composer = (ComposerImpl) obj;
                    // Skips when the low two bits of the changed flags equal 2 and the composer
                    // can skip.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        AppLatestCfg latestCfg = this.latestCfg;
                        String versionName = latestCfg.getVersionName();
                        // When the version name is empty, the version code is shown with a "v"
                        // prefix. For example, an empty name and code 12 give "v12" after the
                        // heading text.
                        Text.text("发现新版本 "
                                + (versionName.length() == 0 ? "v" + latestCfg.getVersionCode() : versionName), null,
                                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                                131070);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposerImpl composer = (ComposerImpl) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        StringBuilder sb = new StringBuilder();
                        AppLatestCfg latestCfg = this.latestCfg;
                        // Notes, when present, are separated from the fixed sentence by a blank
                        // line; with empty notes only the sentence is shown.
                        if (latestCfg.getNotes().length() > 0) {
                            sb.append(latestCfg.getNotes());
                            sb.append("\n\n");
                        }
                        sb.append("建议更新以获得最新功能与修复。");
                        String content = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
                        Text.text(content, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
