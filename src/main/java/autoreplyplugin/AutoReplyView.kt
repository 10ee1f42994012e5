package autoreplyplugin

import app.autoreply.AutoReplyViewModel

/** The auto-reply list screen as its parts see it: the list's view model. */
interface AutoReplyView {
    val viewModel: AutoReplyViewModel
}
