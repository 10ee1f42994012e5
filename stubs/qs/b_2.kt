// Stand-in for the messaging SDK's "profile identified" hook event (not served).
package qs

class b_2
