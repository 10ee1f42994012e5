package talreNix.photo

import id.zelory.compressor.Compression as CompressConfig
import id.zelory.compressor.constraint.quality

class CompressLambda : Function1<CompressConfig, Unit> {
    override fun invoke(compression: CompressConfig) {
        compression.quality(75)
    }
    companion object {
        /**
         * Shared instance passed to Compressor.compress for every picked photo.
         */
        val instance = CompressLambda()
    }
}
