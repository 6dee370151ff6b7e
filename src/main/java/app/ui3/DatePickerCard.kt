/*
 * Renders a date-and-time selection card inside a Column scope, keeping the chosen year, month,
 * day, hour and minute in caller-owned MutableState values that each picker both reads and writes.
 * On every recomposition, the day picker's range is recomputed from the current year and month,
 * and the stored day is clamped to fit it. Cancelling calls onDismiss. Confirming builds an
 * epoch-millisecond timestamp from the five states in the default time zone and passes it to
 * onConfirm.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.ktor.util.t_2
import n6.LabelColor
import java.util.Calendar

/**
 * Holds no state of its own: the caller keeps the five states alive across recompositions and
 * reads them again after either callback.
 */
@Composable
fun ColumnScope.DatePickerCardContent(
    label: String,
    year: MutableState<Int>,
    month: MutableState<Int>,
    day: MutableState<Int>,
    hour: MutableState<Int>,
    minute: MutableState<Int>,
    onDismiss: () -> Unit,
    onConfirm: (Long) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = "选择$label",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = "日期",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "年份",
                    color = LabelColor,
                    style = MaterialTheme.typography.bodySmall,
                )
                t_2.z(Modifier.height(4.dp))
                // The picker receives the current value, a setter that writes back into the shared
                // state, and a fixed range of 2024 to 2030.
                t_2.t(year.value, { year.value = it }, 2024..2030)
            }
            Text(
                text = "/",
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "月份",
                    color = LabelColor,
                    style = MaterialTheme.typography.bodySmall,
                )
                t_2.z(Modifier.height(4.dp))
                // Month is stored 1-based here, and both Calendar calls below subtract one to get
                // Calendar's 0-based month index.
                t_2.t(month.value, { month.value = it }, 1..12)
            }
            Text(
                text = "/",
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "日期",
                    color = LabelColor,
                    style = MaterialTheme.typography.bodySmall,
                )
                t_2.z(Modifier.height(4.dp))
                // Number of days in the selected year/month
                val calendar = Calendar.getInstance()
                // The day is fixed at 1 so the lenient Calendar cannot roll over. For example,
                // set(2024, 1, 31) would land in March and report 31 days instead of February's
                // 29.
                calendar.set(year.value, month.value - 1, 1)
                // Gives 28 for February 2023 and 29 for February 2024, and it becomes the upper
                // bound of the day range.
                val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                // Keeps the stored day valid after a year or month change: a stored 31 becomes 30
                // after switching to April, before the picker sees it.
                if (day.value > daysInMonth) day.value = daysInMonth
                // The setter clamps as well, so no value above the month's last day is written
                // back to the day state.
                t_2.t(day.value, { day.value = it.coerceAtMost(daysInMonth) }, 1..daysInMonth)
            }
        }
        Text(
            text = "时间",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "小时",
                    color = LabelColor,
                    style = MaterialTheme.typography.bodySmall,
                )
                t_2.z(Modifier.height(4.dp))
                // Hour uses the 24-hour range 0 to 23, matching the hour-of-day field that the
                // confirm handler sets.
                t_2.t(hour.value, { hour.value = it }, 0..23)
            }
            Text(
                text = ":",
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "分钟",
                    color = LabelColor,
                    style = MaterialTheme.typography.bodySmall,
                )
                t_2.z(Modifier.height(4.dp))
                t_2.t(minute.value, { minute.value = it }, 0..59)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier.weight(1f),
            ) {
                Text("取消")
            }
            // Seconds and milliseconds are zeroed so the timestamp falls exactly on the chosen
            // minute. For example, 2024, month 3, day 5 at 14:30 becomes set(2024, 2, 5, 14, 30,
            // 0), then timeInMillis is read in the default time zone.
            Button(
                onClick = {
                    val selected = Calendar.getInstance()
                    selected.set(year.value, month.value - 1, day.value, hour.value, minute.value, 0)
                    selected.set(Calendar.MILLISECOND, 0)
                    onConfirm(selected.timeInMillis)
                },
                modifier = Modifier.weight(1f),
            ) {
                Text("确定")
            }
        }
    }
}
