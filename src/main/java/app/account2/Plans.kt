package app.account2

/**
 * The plans on sale, shown by the recharge screen: the products the backend's api/pay/order knows,
 * each with its price, its points and the points it gives over ten a yuan.
 */
val PLANS = listOf(
    Plan("p6", "¥6", "60", "积分", null),
    Plan("p30", "¥30", "330", "积分", "多送 30"),
    Plan("p98", "¥98", "1200", "积分", "多送 220"),
)
