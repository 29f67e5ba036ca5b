/*
 * Holds the UI's shared state and starts its background work. The constructor turns the session
 * source and a SessionStateFlowKt flow into eagerly shared StateFlows. It keeps config as the one
 * writable source that both the agents flow and findAgent read, and launches four loaders that
 * each receive this view model. Each writable flow is paired with a read-only view: remoteConfig,
 * quotaFlow, loginFlow, updateFlow. logout, refreshCredits and sync each launch one more coroutine
 * in the same scope and return at once, while updateUserInfo and clearUserState only edit the
 * MutablePreferences they are handed.
 */
package app.main;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.garlerix.acc.data.AgentConfig;
import com.garlerix.acc.data.Api;
import com.garlerix.acc.data.AppLatestCfg;
import com.garlerix.acc.data.ConfigResponse;
import com.garlerix.acc.data.QuotaResponse;
import com.garlerix.acc.data.Session;

import java.util.LinkedHashMap;

import java.util.List;
import java.util.Map;

public final class AccountViewModel extends ViewModel {

    /**
     * Holds FALSE until the SessionStateFlowKt flow emits.
     */
    public final StateFlow<Boolean> sessionReady;
    public final StateFlow<ConfigResponse> remoteConfig;
    public final MutableStateFlow<ConfigResponse> config;
    /**
     * A snapshot map keyed by String, so Compose readers see puts and removes. The constructor
     * leaves it empty.
     */
    public final SnapshotStateMap<String, ChatConversation> sessions;
    /**
     * Seeded with a default QuotaResponse, so unlike config, login and pendingUpdate it never
     * starts as null.
     */
    public final MutableStateFlow<QuotaResponse> quota;
    public final StateFlow<QuotaResponse> quotaFlow;
    public final StateFlow<List<AgentConfig>> agents;
    public final MutableState<Object> dialogState;
    public final StateFlow<AppLatestCfg> updateFlow;
    public final StateFlow<Object> loginFlow;
    public final StateFlow<Session> sessionFlow;
    public final MutableStateFlow<Object> loginMutable;
    /**
     * HomeActions resets this to null for both index 0 and index 2.
     */
    public final MutableStateFlow<AppLatestCfg> pendingUpdate;
    public final Gson gson;
    /**
     * Key "conversations" holds one JSON string, written by updateUserInfo and removed by
     * clearUserState.
     */
    public final Preferences.Key<String> conversationsStore;
    public final Preferences.Key<Boolean> privacyStore;
    public final MutableState<Map<?, ?>> personalityResult;
    public final MutableStateFlow<Boolean> updateCheckEnabled = StateFlowKt.MutableStateFlow(false);
    /**
     * LinkedHashMap keeps its keys in insertion order.
     */
    public final Map<String, Object> panelConfig = new LinkedHashMap<>();

    public AccountViewModel() {
        final Api api = Api.INSTANCE;
        Flow<Session> s = api.getSession().getSession();
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Eagerly starts collecting at once. The value stays null until the session source first
        // emits.
        this.sessionFlow = FlowKt.stateIn(s, scope, SharingStarted.Companion.getEagerly(), null);
        Flow<Boolean> sessionStateFlow = FlowKt.<Boolean>flow(SessionStateFlowKt::sessionStateFlow);
        this.sessionReady = FlowKt.stateIn(sessionStateFlow, scope, SharingStarted.Companion.getEagerly(), Boolean.FALSE);
        this.personalityResult = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.dialogState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        MutableStateFlow<ConfigResponse> mutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this.config = mutableStateFlow;
        this.remoteConfig = FlowKt.asStateFlow(mutableStateFlow);
        // A null config maps to an empty list, so agents never holds null.
        Flow<List<AgentConfig>> agentsMapper = FlowKt.map(mutableStateFlow, (c, k) -> c != null ? c.getAgents() : CollectionsKt.<AgentConfig>emptyList());
        // Starts as an empty list, the same fallback findAgent uses when no config is loaded.
        this.agents = FlowKt.stateIn(agentsMapper, scope, SharingStarted.Companion.getEagerly(), CollectionsKt.emptyList());
        MutableStateFlow<QuotaResponse> quota = StateFlowKt.MutableStateFlow(
            new QuotaResponse()
        );
        this.quota = quota;
        this.quotaFlow = FlowKt.asStateFlow(quota);
        this.sessions = new SnapshotStateMap<>();
        this.gson = new Gson();
        this.conversationsStore = PreferencesKeys.stringKey("conversations");
        this.privacyStore = PreferencesKeys.booleanKey("privacy_accepted");
        // Starts null. loginMutable is the writable side and loginFlow its read-only view.
        final MutableStateFlow<Object> login = StateFlowKt.MutableStateFlow(null);
        this.loginMutable = login;
        this.loginFlow = FlowKt.asStateFlow(login);
        api.setOnUnauthorized(() -> kotlin.Unit.INSTANCE);
        // Assigned before the launches below, which write pendingUpdate.
        MutableStateFlow<AppLatestCfg> update = StateFlowKt.MutableStateFlow(null);
        this.pendingUpdate = update;
        this.updateFlow = FlowKt.asStateFlow(update);
        // The loaders are launched during construction, in the view model's scope; the config
        // comes from api/config.
        app.coroutines.CoroutineLauncher.launch(
            scope,
            null,
            0,
            (sc, c) -> SettingsRefreshKt.settingsRefresh(this, c),
            3
        );
        app.coroutines.CoroutineLauncher.launch(
            scope,
            null,
            0,
            (sc, c) -> ConfigLoaderKt.configLoader(this, c),
            3
        );
        app.coroutines.CoroutineLauncher.launch(
            scope,
            null,
            0,
            (sc, c) -> SessionCollectorKt.sessionCollector(this, c),
            3
        );
        app.coroutines.CoroutineLauncher.launch(scope, null, 0, (sc, c) -> LoadConfigHandlerKt.LoadConfigHandler(this, c), 3);
    }

    /**
     * Scans the current config's agents in list order and returns the first whose id equals the
     * argument. It returns null when no config is loaded or nothing matches. For example, with
     * agents a, b, a, findAgent("a") returns the first a.
     */
    public final AgentConfig findAgent(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Reads the current value only. Before a config arrives the method returns null rather
        // than waiting.
        ConfigResponse config = (ConfigResponse) this.config.getValue();
        List<AgentConfig> agents = (config != null) ? config.getAgents() : null;
        if (agents == null) {
            agents = CollectionsKt.emptyList();
        }
        for (AgentConfig agent : agents) {
            // Intrinsics.areEqual is null-safe, so an agent with a null id is passed over instead
            // of throwing.
            if (Intrinsics.areEqual(agent.getId(), id)) {
                return agent;
            }
        }
        return null;
    }

    /**
     * This launches LogoutHandler: session, conversations and their stored copy are cleared.
     */
    public final void logout() {
        // Returns immediately, and the launched coroutine does the work later.
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, (sc, c) -> LogoutHandlerKt.LogoutHandler(this, c), 3);
    }

    public final void refreshCredits() {
        // Launches quotaLoader in the view model scope and returns without waiting for it.
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, (sc, c) -> QuotaLoaderKt.quotaLoader(this, c), 3);
    }

    /** Writes the conversations to the app store (ReloadUserInfo). */
    public final void sync() {
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, (sc, c) -> ReloadUserInfoKt.ReloadUserInfo(this, c), 3);
    }

    /** The conversations as one JSON string under conversationsStore (SaveStringAction's body). */
    public final void updateUserInfo(MutablePreferences prefs, Object info) {
        // Overwrites any earlier string under the key. The single Gson held by this view model
        // serializes whatever object is passed.
        prefs.set(conversationsStore, gson.toJson(info));
    }

    /** Removes the stored conversations and leaves every other key (ClearValueAction's body). */
    public final void clearUserState(MutablePreferences prefs) {
        prefs.remove(conversationsStore);
    }
}
