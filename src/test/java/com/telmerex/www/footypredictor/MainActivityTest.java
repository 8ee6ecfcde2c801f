package com.telmerex.www.footypredictor;

import static org.junit.Assert.assertTrue;

import app.AppTest;
import app.footy.FootyFragment;
import app.footy.FootyMatchScreen;
import app.footy.GameActivity;
import app.footy.LottoNumbersFragment;
import app.footy.MoreAppsFragment;
import app.footy.MusicFragment;
import com.telmerex.www.footyprefree.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    @Test
    public void eachDrawerItemShowsItsScreen() {
        assertTrue(open(R.id.nav_home) instanceof LottoNumbersFragment);
        assertTrue(open(R.id.nav_mus) instanceof MusicFragment);
        assertTrue(open(R.id.update) instanceof FootyMatchScreen);
        assertTrue(open(R.id.nav_sud) instanceof GameActivity);
        assertTrue(open(R.id.nav_manage) instanceof MoreAppsFragment);
        assertTrue(open(R.id.nav_gallery) instanceof FootyFragment);
    }
}
