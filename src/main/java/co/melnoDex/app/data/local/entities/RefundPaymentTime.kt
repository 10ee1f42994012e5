/*
 * Groups three resource ids: a title, a subtitle and an icon.
 */
package co.melnoDex.app.data.local.entities

data class RefundPaymentTime(
    val title: Int,
    val subtitle: Int,
    val icon: Int
)
