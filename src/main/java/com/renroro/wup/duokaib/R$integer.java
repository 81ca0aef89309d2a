/*
 * Five int constants in name order with consecutive values 2131296256 to 2131296260 (hex 7F090000
 * upward), all above every id value.
 */
package com.renroro.wup.duokaib;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131296256;
    public static final int abc_config_activityShortDur = 2131296257;
    public static final int cancel_button_image_alpha = 2131296258;
    public static final int config_tooltipAnimTime = 2131296259;
    public static final int status_bar_notification_info_maxnum = 2131296260;
}
