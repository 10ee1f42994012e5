/*
 * Gson TypeToken subclass capturing WalletFilter as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.local.entities.WalletFilter

import com.google.gson.reflect.TypeToken

class WalletFilterType: TypeToken<WalletFilter>()
