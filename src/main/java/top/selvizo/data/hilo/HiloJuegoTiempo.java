package top.selvizo.data.hilo;

import android.os.AsyncTask;

import top.selvizo.ui._06_tablero.Tablero;
import top.selvizo.ui.objeto.ObjJuegoActivo;

/**
 * Cuenta regresiva de una partida con tiempo: parte de oJuego.iTiempo segundos, avisa cada segundo
 * los milisegundos que quedan (Tablero.mMostrarAvance) y al llegar a 0 llama a Tablero.mRefrescar,
 * que ofrece otra oportunidad. Se detiene sin avisar si la partida termina (hay resultado o victoria)
 * o la actividad se cierra.
 */
public class HiloJuegoTiempo extends AsyncTask<Void, Integer, Boolean> {
    private static final int SEGUNDO = 1000;
    private final Tablero activity;
    private final ObjJuegoActivo oJuegoActivo;

    public HiloJuegoTiempo(Tablero activity, ObjJuegoActivo oJuegoActivo) {
        this.activity = activity;
        this.oJuegoActivo = oJuegoActivo;
    }

    private boolean isTerminado() {
        return activity.isFinishing() || oJuegoActivo.bVictoria || !oJuegoActivo.oJuego.sResultado.isEmpty();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        int iRestante = oJuegoActivo.oJuego.iTiempo * SEGUNDO;
        while (iRestante > 0) {
            try {
                Thread.sleep(SEGUNDO);
            } catch (InterruptedException e) {
                return false;
            }
            if (isTerminado()) return false;
            iRestante -= SEGUNDO;
            publishProgress(iRestante);
        }
        return true;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (!isTerminado()) activity.mMostrarAvance(values, "");
    }

    @Override
    protected void onPostExecute(Boolean bAgotado) {
        if (bAgotado && !isTerminado()) activity.mRefrescar();
    }
}
