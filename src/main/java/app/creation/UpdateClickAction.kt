package app.creation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.main.AccountViewModel
import com.garlerix.acc.data.AppLatestCfg

/** "Update" in the update prompt: opens the new version's download page and clears the prompt. */
class UpdateClickAction(
    private val vm: AccountViewModel, private val context: Context, private val cfg: AppLatestCfg,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // NEW_TASK allows a non-Activity context. The prompt clears only if startActivity returns
        // without throwing.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(cfg.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        vm.pendingUpdate.value = null
    }
}
