/*
 * Decides whether the delete command for retention policies is offered. The inherited check runs
 * first, and when it allows the command, the current selection is scanned and the command is
 * disabled if any selected entity has the default policy's identifier.
 */
package com.obviro.broadscope.retention.commandhandler;

import com.obviro.common.utility.OWOID;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.redcell.inventory.commandhandler.RCInvDeleteEntityHandler;
import com.obviro.redcell.rci.inventory.commandhandler.IRCInvMgrCommandHandler54;

public class DeleteRetentionPolicyHandler
  extends RCInvDeleteEntityHandler
  implements IRCInvMgrCommandHandler54
{
  public boolean isEnabled(IRCEntityManager pManager, boolean pIsSelectionNative, int pSelectionCnt)
  {
    boolean _val = super.isEnabled(pManager, pIsSelectionNative, pSelectionCnt);
    if (!_val) {
      return _val;
    }
    // A null selection leaves the inherited result unchanged, and null entries in the array are
    // skipped.
    OWOID[] _selection = pManager.getSelection();
    if (_selection != null)
    {
      OWOID _oid = null;
      for (int i = 0; i < _selection.length; i++)
      {
        _oid = _selection[i];
        // The default retention policy must not be deleted
        if ((_oid != null) && (_oid.getOID().equals("com.obviro.broadscope.retention.RetentionPolicy::PM.Default.1")))
        {
          _val = false;
          break;
        }
      }
    }
    return _val;
  }
}
