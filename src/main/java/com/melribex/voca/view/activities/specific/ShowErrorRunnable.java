package com.melribex.voca.view.activities.specific;

import com.melribex.voca.errors.ErrorHandler;

class ShowErrorRunnable implements Runnable {
    final MakeVocaActivity self;
    final Exception e;

    ShowErrorRunnable(MakeVocaActivity self, Exception e) {
        this.self = self;
        this.e = e;
    }

    @Override
    public void run() {
        ErrorHandler.showError(self.self, e);
        // Backing out also cancels an armed recording or stops a running preview.
        self.onBackPressed();
    }
}
