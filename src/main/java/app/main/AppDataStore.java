/*
 * Gives each GarleRixApp its data store through one delegate, made by ConfigApplier.createDelegate
 * with the name "appdata". The static block builds the single property reference, and
 * getAppDataStore hands the app and that reference to the delegate.
 */
package app.main;

import com.garlerix.acc.GarleRixApp;

import app.ui.ConfigApplier;

public abstract class AppDataStore {

    public static final V2.e_2[] properties;
    public static final s1.b_2 appDataStoreDelegate;

    static {
        O2.p_2 reference = new O2.p_2(
            AppDataStore.class,
            "appDataStore",
            "getAppDataStore(Lcom/garlerix/acc/GarleRixApp;)Landroidx/datastore/core/DataStore;"
        );
        O2.w_2.a.getClass();
        properties = new V2.e_2[]{reference};
        appDataStoreDelegate = ConfigApplier.createDelegate("appdata");
    }

    public static final p1.h_2 getAppDataStore(final GarleRixApp garleRixApp) {
        final V2.e_2 kProperty = AppDataStore.properties[0];
        return appDataStoreDelegate.a(garleRixApp, kProperty);
    }
}
