// Stand-in for UCrop's AspectRatio (the library is not served here).
package com.yalantis.ucrop.model

class AspectRatio(val aspectRatioTitle: String?, val aspectRatioX: Float, val aspectRatioY: Float)
