// Stand-in for the image compressor library's quality constraint (id.zelory:compressor), which no registry here serves.
package id.zelory.compressor.constraint

import id.zelory.compressor.Compression

fun Compression.quality(quality: Int) {
    jpegQuality = quality
}
