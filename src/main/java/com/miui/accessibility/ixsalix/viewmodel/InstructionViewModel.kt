/*
 * Deletes single stored gesture points through the DAO off the main thread.
 */
package com.miui.accessibility.ixsalix.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dao.GestureDao
import entity.GesturePointInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scope.ViewModelScopeHolder

class InstructionViewModel constructor(
    savedStateHandle: SavedStateHandle,
    val gestureDao: GestureDao
) : ViewModel() {
    private val scope by lazy { ViewModelScopeHolder() }

    /**
     * Returns at once; the delete runs on IO in viewModelScope and gives callers no completion
     * signal.
     */
    fun deletePointInfo(pointInfo: GesturePointInfo) {
        viewModelScope.launch(Dispatchers.IO + scope) {
            gestureDao.deletePointInfo(pointInfo)
        }
    }
}
