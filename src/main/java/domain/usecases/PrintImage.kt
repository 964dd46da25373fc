package domain.usecases

import android.graphics.Bitmap
import domain.UseCase
import repo.print.PrintRepository

/**
 * Use case invoked whenever an image has to be printed. This invokes the corresponding action in
 * the abstract repository implementation.
 */
class PrintImage(private val printRepository: PrintRepository) : UseCase<Unit, Bitmap>() {

    /**
     * The bitmap is handed on untouched; any scaling or conversion happens in the repository.
     */
    override suspend fun run(params: Bitmap) = printRepository.print(params)
}
