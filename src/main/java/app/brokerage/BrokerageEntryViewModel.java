/*
 * View model for the brokerage entry screen. On construction it reads every display string from
 * Firebase Remote Config through a lazily obtained RemoteConfigSetup and fixes each one in a final
 * field. A config fetch that happens later therefore does not change an instance that already
 * exists. It also owns the step LiveData, into which BrokerageStateObserver writes 3 or 5.
 */
package app.brokerage;

import androidx.lifecycle.MutableLiveData;

import app.actions.RemoteConfigSetup;

import de.oblefen.net.data.task.GetDefinitionsUseCase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;



public final class BrokerageEntryViewModel extends BaseDefinitionsViewModel {

    public final String asterisk;

    public final String asterisk2;

    public final String buttonMoreInfo;

    public final String buttonTitle;

    public final String buyText;

    public final String imageUrl;

    public final MutableLiveData mutableStep;

    public final Object resourcesLazy;

    public final MutableLiveData step;

    public final String subtitle;

    public final String text1;

    public final String text2;

    public final String text3;

    public final String text4;

    public final String text5;

    public final String text6;

    public final String title;

    public BrokerageEntryViewModel(GetDefinitionsUseCase getDefinitionsUseCase) {
        super(getDefinitionsUseCase);
        this.resourcesLazy = com.bumptech.glide.c_2.D(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ConfigCode<RemoteConfigSetup>(this, 4));
        // The lazy is resolved right away rather than on first use, so the remote config setup
        // happens when the view model is created and every getString below reads from this one
        // instance.
        FirebaseRemoteConfig remoteConfig = ((RemoteConfigSetup) ((kotlin.Lazy) this.resourcesLazy).getValue()).remoteConfig;
        // Both mutableStep and step reference this same LiveData, so a value set through
        // mutableStep is what step reports; it starts with no value.
        MutableLiveData liveStep = new MutableLiveData();
        this.mutableStep = liveStep;
        this.step = liveStep;
        this.imageUrl = "https://images.newsapp.example/images/b_broker/online-broker-android-bg-890x500px.jpg";
        // Each key is read exactly once here, so the screen shows the values present at
        // construction time.
        this.title = remoteConfig.getString("activity_brokerage_entry_title");
        this.buyText = remoteConfig.getString("activity_brokerage_entry_text_buy_1");
        this.subtitle = "";
        this.asterisk = remoteConfig.getString("activity_brokerage_entry_asterisk");
        this.asterisk2 = remoteConfig.getString("activity_brokerage_entry_asterisk_2");
        this.text1 = remoteConfig.getString("activity_brokerage_entry_text_1_new");
        this.text2 = remoteConfig.getString("activity_brokerage_entry_text_2");
        this.text3 = remoteConfig.getString("activity_brokerage_entry_text_3");
        this.text4 = remoteConfig.getString("activity_brokerage_entry_text_4");
        this.text5 = remoteConfig.getString("activity_brokerage_entry_text_5");
        this.text6 = remoteConfig.getString("activity_brokerage_entry_text_6");
        this.buttonTitle = remoteConfig.getString("activity_brokerage_entry_button_title");
        this.buttonMoreInfo = remoteConfig.getString("activity_brokerage_entry_button_more_info");
    }
}
