/*
 * Wraps one mutable string id and has no serialized-name annotations.
 */
package co.melnoDex.app.data.remote

data class Pixel(var id:String)
