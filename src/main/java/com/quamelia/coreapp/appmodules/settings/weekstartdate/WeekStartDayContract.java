package com.quamelia.coreapp.appmodules.settings.weekstartdate;

/**
 * The week start day setting: automatic (from the device's locale) or Sunday or Monday.
 */
public interface WeekStartDayContract {

    interface View {

        void changeScreenBackground(int colorRes);

        void enableAutomaticSettingWeekStartDay();

        void disableAutomaticSettingWeekStartDay();

        void disableWeekStartDayRadioButtons();

        void enableWeekStartDayRadioButtons();

        void checkSundayRadioButton();

        void checkMondayRadiosButton();

        void unCheckSundayRadioButton();

        void unCheckMondayRadioButton();
    }
}
