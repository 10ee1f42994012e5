/*
 * TypeToken subclass that hands Gson the CalculateResponse type at runtime.
 */
package co.melnoDex.app.data.local.database

import co.melnoDex.app.data.remote.coupon.CalculateResponse
import com.google.gson.reflect.TypeToken

class ConverterClassToCouponEntityType : TypeToken<CalculateResponse>()
