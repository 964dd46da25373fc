/*
 * Creates an AddressApiRepo for one entity type and id, taking the address API service and the
 * local store from the app component held by the switching provider.
 */
package app.di2;

import com.zoho.invoice.address.repo.AddressApiRepo;
import com.zoho.invoice.address.repo.AddressRepoFactory;

public final class AddressApiRepoFactory implements AddressRepoFactory {
    public final ViewModelFactory.SwitchingProvider switchingProvider;

    public AddressApiRepoFactory(ViewModelFactory.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final AddressApiRepo create(String entityType, String entityId) {
        AppComponent appComponent = this.switchingProvider.component;
        // Both providers are read again on each create call.
        return new AddressApiRepo(entityType, entityId, appComponent.addressApiService.get(), appComponent.addressLocalStore.get());
    }
}
