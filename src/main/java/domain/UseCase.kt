/*
 * Runs the subclass's suspending run on the IO dispatcher from a coroutine launched in the given
 * scope, then passes its Result to onResult.
 */
package domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class UseCase<out Type, in Params> {
	abstract suspend fun run(params: Params): Result<Type>

	operator fun invoke(
		params: Params,
		scope: CoroutineScope = MainScope(),
		onResult: (Result<Type>) -> Unit
	) {
		val backgroundContext: CoroutineDispatcher = Dispatchers.IO
		scope.launch {
			val deferred = async(backgroundContext){
				run(params)
			}
			// await suspends until run finishes, so onResult runs in the scope's context, which
			// for the default MainScope is the main thread.
			onResult(deferred.await())
		}
	}

	class None
}
