/*
 * Aliases util.Nulls into this package so code here can call Nulls.checkNotNull unqualified.
 */
package retrofit2.adapter.rxjava2

typealias Nulls = util.Nulls
