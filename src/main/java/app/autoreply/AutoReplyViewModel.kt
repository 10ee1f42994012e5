package app.autoreply

import app.ui.base.BaseViewModel

class AutoReplyViewModel(val repository: AutoReplyRepository) : BaseViewModel(repository)
