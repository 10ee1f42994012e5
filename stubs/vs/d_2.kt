// Stand-in for the messaging SDK's device store type (not served).
package vs

interface d_2
