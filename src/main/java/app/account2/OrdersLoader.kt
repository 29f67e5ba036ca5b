/*
 * Fetches the order list once, stores its items in Compose state, then clears the loading flag.
 */
package app.account2

import androidx.compose.runtime.MutableState
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.OrderItem
import com.garlerix.acc.data.OrdersResponse
import com.garlerix.acc.data.runApi

// 加载订单
internal suspend fun OrdersLoader(
    ordersState: MutableState<List<OrderItem>>,
    loadingState: MutableState<Boolean>
) {
    val r = runApi { Api.service.orders() }
    // Only a successful result is cast and stored; a failure keeps the old items.
    if (r.isSuccess) ordersState.value = (r.getOrNull() as OrdersResponse).items
    // This runs after both success and failure, so the loading flag is reset either way.
    loadingState.value = false
}
