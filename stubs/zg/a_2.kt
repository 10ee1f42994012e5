// Stand-in for the analytics SDK's Identify builder (not served).
package zg

class a_2 : hh.b_2()
