package app.remote

/** 统计请求：周期、日期、模式，由 [TrainingRecordFetch.fetchStatistics] 发出 */
typealias StatisticsRequest = TrainingRecordFetch

/** The training-record API as the statistics loaders reach it. */
object ApiProvider {
    val service = TrainingRecordFetch()
}
