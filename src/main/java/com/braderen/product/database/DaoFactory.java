/*
 * Hands out one lazily created, shared instance of each DAO, held in static fields. The RCOND and
 * PROJECTINFO DAOs are filled on first access with table rows parsed from the project XML
 * document. ProjectStore's XML reader must therefore already hold that document when either getter
 * is first called, and later changes to the document do not reach the cached DAO.
 */
package com.braderen.product.database;

public class DaoFactory
{

    /**
     * Protected, so the class is used through its static getters.
     */
    protected DaoFactory()
    {
    }

    public static ReactionConditionDao getReactionConditionDao()
    {
        if (reactionConditionDao == null)
        {
            reactionConditionDao = new ReactionConditionDao();
            reactionConditionDao.setRows(XmlDocumentReader.parseTables(ProjectStore.getXmlReader().getDocument(), "RCOND"));
        }
        return reactionConditionDao;
    }

    public static SearchParamDao getSearchParamDao()
    {
        if (searchParamDao == null)
            searchParamDao = new SearchParamDao();
        return searchParamDao;
    }

    public static com.braderen.primer.standardprimer.database.StandardPrimerDatabase getBaseDao()
    {
        if (baseDao == null)
            baseDao = new com.braderen.primer.standardprimer.database.StandardPrimerDatabase();
        return baseDao;
    }

    public static ProjectInfoDao getProjectInfoDao()
    {
        if (projectInfoDao == null)
        {
            projectInfoDao = new ProjectInfoDao();
            projectInfoDao.setRows(XmlDocumentReader.parseTables(ProjectStore.getXmlReader().getDocument(), "PROJECTINFO"));
        }
        return projectInfoDao;
    }

    private static ReactionConditionDao reactionConditionDao;
    private static SearchParamDao searchParamDao;
    private static com.braderen.primer.standardprimer.database.StandardPrimerDatabase baseDao;
    private static ProjectInfoDao projectInfoDao;
}
