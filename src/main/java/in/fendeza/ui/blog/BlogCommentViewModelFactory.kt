/*
 * Builds a BlogCommentViewModel around the given repository for whatever class is requested, cast
 * to the caller's type.
 */
package `in`.fendeza.ui.blog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import `in`.fendeza.data.FendezaRepository

class BlogCommentViewModelFactory(private val repository: FendezaRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BlogCommentViewModel(repository) as T
    }
}
