package talreNix.photo

import com.bumptech.glide.f_2
import compressoptions.CompressConfig

class CompressLambda : Function1<CompressConfig, Unit> {
    override fun invoke(compression: CompressConfig) {
        f_2.n0(compression, 75)
    }
    companion object {
        /**
         * Shared instance passed to CompressImageBlock for every picked photo.
         */
        val instance = CompressLambda()
    }
}
