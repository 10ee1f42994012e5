// Stand-in for the messaging SDK's push module (not served).
package zr

class FcmPushHandler
