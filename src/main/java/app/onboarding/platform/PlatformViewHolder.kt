/*
 * Holds a platform row with its PlatformAdapter and the shared AdReferenceBinding.
 */
package app.onboarding.platform

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding

class PlatformViewHolder(val adapter: PlatformAdapter, val binding: AdReferenceBinding) :
    RecyclerView.ViewHolder(binding.root)
