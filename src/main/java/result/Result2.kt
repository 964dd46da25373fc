/*
 * Models a load as one of three states: Success with data and an integer dataSource, Error with a
 * code and message, or the Loading singleton. Because the type is out T and Error and Loading use
 * Nothing, they fit any Result2<T>. The equality and hashing are written out by hand and compare
 * by value.
 */
package result

sealed class Result2<out T> {

    /**
     * Indicates a successful result
     *
     * @param data   result of success
     */
    class Success<T>(
        val data: T,
        val dataSource: Int,
    ) : Result2<T>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Matches Success<*>, so two Success values with equal data and dataSource are equal
            // whatever their declared types.
            if (other !is Success<*>) {
                return false
            }
            return data == other.data &&
                    dataSource == other.dataSource
        }

        override fun hashCode(): Int {
            // A null data hashes as 0, so data hash 7 with dataSource 2 gives 31*7+2 = 219.
            var result = data?.hashCode() ?: 0
            result = 31 * result + dataSource
            return result
        }

        override fun toString(): String {
            return "Success(data=$data, dataSource=$dataSource)"
        }

    }

    /**
     * Indicates that there is an error
     *
     * @param code  error code
     * @param msg   message
     */
    class Error(
        val code: Int,
        val msg: String,
    ) : Result2<Nothing>() {

        override fun equals(other: Any?): Boolean {

            if (this === other) {
                return true
            }

            if (other !is Error) {
                return false
            }

            if (code != other.code) {
                return false
            }

            if (msg != other.msg) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Code 1 with a message hash h gives 31*1+h, so swapping code values changes the hash.
            var result = code
            result = 31 * result + msg.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(code=$code, msg=$msg)"
        }

    }

    /**
     * Indicates that the data is currently being loaded
     */
    object Loading : Result2<Nothing>()

}
