package city.raketa.delivery.domain.user.objects

/**
 * Информация о текущем состоянии пользователя
 */
data class State(
        val countdown: Long? = null,
        val state: String? = null,
        val center: Center? = null
)
