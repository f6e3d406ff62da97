package top.selvizo.data.modelo.obj;

/**
 * Ajustes del dispositivo (tema, tamaño de letra, histórico de búsqueda separado por "§" y niveles de juego),
 * guardados en SPreferencesApp.
 */
public class ObjAjuste {
    public int iTema, iTamLetra, iJuegoNivel, iNivelDesbloqueado;
    public String sHistoricoBusqueda = "";
}
