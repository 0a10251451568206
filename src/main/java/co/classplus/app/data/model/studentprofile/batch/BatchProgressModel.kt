/*
 * Holds one batch's id, name, code and progress as read-only values.
 */
package co.classplus.app.data.model.studentprofile.batch

class BatchProgressModel(
    val batchId: Int,
    val batchName: String,
    val batchCode: String,
    val progress: Int
)
