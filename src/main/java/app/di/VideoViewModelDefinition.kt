/*
 * Builds a VideoViewModel by pulling a MediaRepository and an AppPreferences from the given Koin
 * scope. The parameters passed at resolution time are ignored, so each call yields a fresh
 * instance from scope-held dependencies.
 */
package app.di

import ads.AppPreferences
import org.koin.core.parameter.ParametersHolder
import app.repository.MediaRepository
import org.koin.core.scope.Scope
import app.viewmodel.VideoViewModel

object VideoViewModelDefinition : Function2<Scope, ParametersHolder, VideoViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoViewModel {
        return VideoViewModel(scope.get(MediaRepository::class, null, null), scope.get(
            AppPreferences::class, null, null))
    }

}
