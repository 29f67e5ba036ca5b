package app.main;

import O.i0_2;

import androidx.lifecycle.ViewModel;

import c3.H;
import c3.P_2;
import c3.Z_2;

import com.garlerix.acc.data.AgentConfig;
import com.garlerix.acc.data.Api;
import com.garlerix.acc.data.ConfigResponse;
import com.garlerix.acc.data.QuotaResponse;

import java.util.List;

public final class AccountViewModel extends ViewModel {

    public final H readyFlow;
    public final H configFlow;
    public final Z_2 configMutable;
    public final Y.w_2 messageStore;
    public final Z_2 quotaMutable;
    public final H quotaFlow;
    public final H agentsFlow;
    public final i0_2 dialogState;
    public final H updateFlow;
    public final H loginFlow;
    public final H sessionFlow;
    public final Z_2 loginMutable;
    public final Z_2 updateMutable;
    public final j2.d_2 cacheStore;
    public final t1.d_2 conversationsStore;
    public final t1.d_2 privacyStore;

    public AccountViewModel() {
        final Api api = Api.INSTANCE;
        c3.h_2 s = api.getSession().getSession();
        B1.a_2 scope = androidx.lifecycle.J.j(this);
        this.sessionFlow = c3.M_2.m(s, scope, P_2.a, null);
        SessionStateFlow sessionStateFlow = new SessionStateFlow(2, null);
        // Starts as Boolean.FALSE, so observers see not-ready until the session flow produces a
        // value.
        this.readyFlow = c3.M_2.m(new A3.D_2(sessionStateFlow), androidx.lifecycle.J.j(this), P_2.a, Boolean.FALSE);
        O.d_2.N(null);
        O.d_2.N(null);
        O.d_2.N("");
        this.dialogState = O.d_2.M(null, O.V_2.f);
        Z_2 mutableStateFlow = c3.M_2.b(null);
        this.configMutable = mutableStateFlow;
        this.configFlow = new H(mutableStateFlow);
        L1.u_2 agentsMapper = new L1.u_2(mutableStateFlow, 2);
        // Starts as C2.v_2.a, the same fallback findAgent uses when no config is loaded.
        this.agentsFlow = c3.M_2.m(agentsMapper, androidx.lifecycle.J.j(this), P_2.a, C2.v_2.a);
        Z_2 quota = c3.M_2.b(
            new QuotaResponse(0, 0, 0, null, null, 0, 63, null)
        );
        this.quotaMutable = quota;
        this.quotaFlow = new H(quota);
        this.messageStore = new Y.w_2();
        this.cacheStore = new j2.d_2();
        this.conversationsStore = new t1.d_2("conversations");
        this.privacyStore = new t1.d_2("privacy_accepted");
        final Z_2 login = c3.M_2.b(null);
        this.loginMutable = login;
        this.loginFlow = new H(login);
        // The handler is set on the shared Api.INSTANCE, not on this view model.
        api.setOnUnauthorized(new A2.o_2(5));
        // The three loaders are launched during construction, in the scope from
        // androidx.lifecycle.J.j(this).
        Z2.x_2.q(
            androidx.lifecycle.J.j(this),
            null,
            0,
            new SettingsRefresh(this, null),
            3
        );
        Z2.x_2.q(
            androidx.lifecycle.J.j(this),
            null,
            0,
            new ConfigLoader(this, null),
            3
        );
        Z2.x_2.q(
            androidx.lifecycle.J.j(this),
            null,
            0,
            new SessionCollector(this, null),
            3
        );
        // This is assigned after the launches above, so anything they read synchronously during
        // construction would see it unset.
        Z_2 update = c3.M_2.b(null);
        this.updateMutable = update;
        this.updateFlow = new H(update);
    }

    /**
     * Returns the first agent whose id equals id. A null config or null agent list counts as
     * empty, and no match returns null.
     */
    public final AgentConfig findAgent(String id) {
        O2.k_2.e("id", id);
        ConfigResponse config = (ConfigResponse) this.configMutable.getValue();
        List<AgentConfig> agents = (config != null) ? config.getAgents() : null;
        if (agents == null) {
            agents = C2.v_2.a;
        }
        for (AgentConfig agent : agents) {
            if (O2.k_2.a(agent.getId(), id)) {
                return agent;
            }
        }
        return null;
    }

    /**
     * This launches LogoutHandler; it does not reload the config directly.
     */
    public final void refreshConfig() {
        Z2.x_2.q(androidx.lifecycle.J.j(this), null, 0, new LogoutHandler(this, null), 3);
    }

    public final void refreshQuota() {
        Z2.x_2.q(androidx.lifecycle.J.j(this), null, 0, new QuotaLoader(this, null), 3);
    }
}
