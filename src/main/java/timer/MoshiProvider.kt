/*
 * Wraps one moshi value so it can be passed around as a single holder.
 */
package timer

import mr.l0_2

class MoshiProvider(val moshi: l0_2)
