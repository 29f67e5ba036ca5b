/*
 * Holds seventeen shared ComposableWrapper singletons. Each pairs a fixed integer key with one of
 * the stateless lambda instances from AccountScreenLambda or ButtonLambda, and each passes false
 * as the third argument. The fields are static finals, so every caller that names a wrapper gets
 * the same object. The lambdas inside keep only their kind, so one instance can serve every use.
 * Field names do not always match what is rendered; the kind of the wrapped lambda decides the
 * output.
 */
package app.account2;

import lambdas.ComposableWrapper;

public abstract class AccountComposables {
    /**
     * settingsWrapper and settingsWrapperEnabled differ only in the flag their lambdas pass to
     * OrderListContent: kind 0 passes false and kind 5 passes true.
     */
    public static final ComposableWrapper settingsWrapper = new ComposableWrapper(307267890, AccountScreenLambda.mainPlaceholder, false);
    public static final ComposableWrapper settingsWrapperEnabled = new ComposableWrapper(628799771, AccountScreenLambda.exitPlaceholder, false);
    public static final ComposableWrapper dialogWrapper = new ComposableWrapper(864477946, AccountScreenLambda.logoutBackText, false);
    /**
     * bannerWrapper renders the invite section and listWrapper the FAQ section, through
     * AccountScreenLambda kinds 7 and 8.
     */
    public static final ComposableWrapper bannerWrapper = new ComposableWrapper(1100156121, AccountScreenLambda.deleteAccountTextAlt, false);
    public static final ComposableWrapper listWrapper = new ComposableWrapper(1571512471, AccountScreenLambda.backPlaceholder, false);
    public static final ComposableWrapper backWrapper = new ComposableWrapper(-213859265, AccountScreenLambda.backText, false);
    /**
     * exitMenuWrapper, cancelWrapper and cancelAltWrapper all end up showing the same cancel
     * label, through ButtonLambda kinds 4, 1 and 3.
     */
    public static final ComposableWrapper exitMenuWrapper = new ComposableWrapper(-872142115, ButtonLambda.cancelButtonFallback, false);
    public static final ComposableWrapper logoutWrapper = new ComposableWrapper(-1837936158, AccountScreenLambda.logoutConfirmText, false);
    public static final ComposableWrapper deleteWrapper = new ComposableWrapper(-43750813, AccountScreenLambda.deleteAccountConfirmText, false);
    public static final ComposableWrapper exitSwitchWrapper = new ComposableWrapper(-1920144393, ButtonLambda.exitAndSwitchButton, false);
    public static final ComposableWrapper cancelWrapper = new ComposableWrapper(-446014650, ButtonLambda.cancelButton, false);
    public static final ComposableWrapper switchAccountWrapper = new ComposableWrapper(-861154037, AccountScreenLambda.switchAccountText, false);
    public static final ComposableWrapper copyLinkWrapper = new ComposableWrapper(583060890, ButtonLambda.copyLinkButton, false);
    public static final ComposableWrapper invitationWrapper = new ComposableWrapper(-2083683492, AccountScreenLambda.invitationEmptyList, false);
    public static final ComposableWrapper cancelAltWrapper = new ComposableWrapper(-231281822, ButtonLambda.cancelButtonAlt, false);
    public static final ComposableWrapper logoutTextWrapper = new ComposableWrapper(-390268377, AccountScreenLambda.logoutText, false);
    public static final ComposableWrapper deleteWarningWrapper = new ComposableWrapper(-1031354520, AccountScreenLambda.deleteAccountWarning, false);
}
