/*
 * Click handler for one register in a list: it reads the DeviceRegister at position, saves its
 * register id through updateSavedState, then writes a copy of the UI state whose first field is
 * that id, keeping the selected location id and API state.
 */
package register.selectRegister.screen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import nx.DeviceRegister;

import register.selectRegister.viewModel.SelectRegisterUiState;
import register.selectRegister.viewModel.SelectRegisterViewModel;

public final class SelectRegisterItemClickAction implements Function0 {
    public final SelectRegisterViewModel viewModel;
    public final List items;
    
    public final int position;
    
    public SelectRegisterItemClickAction(SelectRegisterViewModel viewModel, List items, int position) {
        this.viewModel = viewModel;
        this.items = items;
        this.position = position;
    }
    
    @Override
    public final Object invoke() {
        // position must be a valid index into items and the element a DeviceRegister, or get or
        // the cast throws.
        String registerId = ((DeviceRegister)this.items.get(this.position)).getRegisterId();
        SelectRegisterViewModel vm = this.viewModel;
        vm.getClass();
        vm.updateSavedState(null, registerId);
        
        MutableStateFlow uiState = vm.get_uiState();

        // A failed compareAndSet means another writer changed the state in between, so the copy is
        // rebuilt from the fresh value; a null register id is stored as an empty string.
        Object current;
        // Retry until the updated state is set atomically.
        while (!uiState.compareAndSet(current = uiState.getValue(),
                ((SelectRegisterUiState) current).copy(registerId == null ? "" : registerId,
                        ((SelectRegisterUiState) current).getSelectedLocationId(), ((SelectRegisterUiState) current).getApiState()))) {
        }
        return Unit.INSTANCE;
    }
}
