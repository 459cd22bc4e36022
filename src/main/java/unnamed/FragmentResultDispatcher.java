/*
 * Returns results from activity-result launchers to the fragment that started them. Kind 0 handles
 * a permission request: the map of permission to granted flag becomes parallel arrays for
 * onRequestPermissionsResult. Any other kind treats the result as a ResultPayload and calls
 * onActivityResult with its code and data. Both take the first launch record with pollFirst and
 * look up its fragment by who; with no record or no fragment, the result is silently dropped.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Map;

public final class FragmentResultDispatcher implements ResultCallback {
    public final FragmentManager host;
    public final int kind;

    public FragmentResultDispatcher(FragmentManager host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        FragmentManager host = this.host;
        switch (kind) {
            case 0: {
                Map grants = (Map) result;
                // Keys and values come from one map, so their iteration orders match and index i
                // of permissions pairs with index i of grantResults.
                String[] permissions = (String[]) grants.keySet().toArray(new String[0]);
                ArrayList granted = new ArrayList();
                granted.addAll(grants.values());
                int[] grantResults = new int[granted.size()];

                for (int index = 0; index < granted.size(); index++) {
                    // 0 marks a granted permission, -1 a denied one
                    grantResults[index] = (Boolean) granted.get(index) ? 0 : -1;
                }

                // The record is removed even when its fragment is no longer found.
                LaunchedFragmentRecord record = (LaunchedFragmentRecord) host.F.pollFirst();
                if (record != null) {
                    final String who = record.who;
                    final int requestCode = record.requestCode;
                    Fragment fragment = host.c.c(who);
                    if (fragment != null) {
                        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                }
                break;
            }
            default: {
                final ResultPayload payload = (ResultPayload) result;
                final LaunchedFragmentRecord record = (LaunchedFragmentRecord) host.F.pollFirst();
                if (record != null) {
                    final String who = record.who;
                    final int requestCode = record.requestCode;
                    final Fragment fragment = host.c.c(who);
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, payload.resultCode, payload.data);
                        return;
                    }
                }
            }
        }
    }
}
